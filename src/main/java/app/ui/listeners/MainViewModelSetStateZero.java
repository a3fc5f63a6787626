/*
 * Command that resets the main view model's currentTab to 0 when called, on the view model given
 * at construction.
 */
package app.ui.listeners;

import binding.CommandAction;

import com.norberex.kuai.ui.MainActivityViewModel;

public final class MainViewModelSetStateZero implements CommandAction {
    public final MainActivityViewModel viewModel;

    @Override
    public final void call() {
        this.viewModel.currentTab.setValue(0);
    }

    public MainViewModelSetStateZero(MainActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
