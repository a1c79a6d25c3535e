// Stand-in for a library helper (not served under this name; R8 put it under this made-up name) that one
// ConsentRequestCallback kind keeps; named only.
package androidx.appcompat.widget;

public class WidgetHelper {
}
