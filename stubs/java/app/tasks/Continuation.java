// Stand-in for a Play services task Continuation (not served here).
package app.tasks;

public interface Continuation {
    Object then(Task task);
}
