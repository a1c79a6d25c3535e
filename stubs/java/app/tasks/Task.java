// Stand-in for a Play services Task as app/dispatch names it (not served here): only named.
package app.tasks;

public interface Task {
}
