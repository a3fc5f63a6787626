package app.mvvm.base.binding.command;

import android.view.View;

import binding.CommandAction;

/**
 * A view-model action that a layout binds to a view's click.
 */
public class Command<T> {
    public CommandAction execute;

    public Command(CommandAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * Binding adapter for onClickCommand: a click on the view runs the command; no command clears
     * the click.
     */
    public static void bindClick(View view, final Command command) {
        if (command == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                command.execute();
            }
        });
    }
}
