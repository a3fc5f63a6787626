/*
 * Command that switches the main view model's currentTab to 1 when called; the view model is fixed
 * at construction.
 */
package app.ui.listeners;

import binding.CommandAction;

import com.norberex.kuai.ui.MainActivityViewModel;

public final class MainViewModelSetStateOne implements CommandAction {
    public final MainActivityViewModel viewModel;

    @Override
    public final void call() {
        this.viewModel.currentTab.setValue(1);
    }

    public MainViewModelSetStateOne(MainActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
