// Stand-in for androidx.core's AccessibilityViewCommand (under another name, so not the served
// class): an accessibility action on a view, with its arguments.
package accessibility;

import android.view.View;

public interface AccessibilityCommand {
    boolean perform(View view, CommandArguments arguments);

    class CommandArguments {
    }
}
