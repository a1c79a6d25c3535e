// Stand-in for androidx.core's AccessibilityViewCommand under the name app/ui uses: it is the
// served interface (perform, and its CommandArguments).
package accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public interface AccessibilityCommand extends AccessibilityViewCommand {
}
