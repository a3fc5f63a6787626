/*
 * Command that sets the main view model's currentTab to 2 when invoked, on the view model given at
 * construction.
 */
package app.ui.listeners;

import binding.CommandAction;

import com.norberex.kuai.ui.MainActivityViewModel;

public final class MainViewModelSetStateTwo implements CommandAction {
    public final MainActivityViewModel viewModel;

    @Override
    public final void call() {
        this.viewModel.currentTab.setValue(2);
    }

    public MainViewModelSetStateTwo(MainActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
