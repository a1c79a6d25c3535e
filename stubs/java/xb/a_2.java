// Stand-in for RxJava 3's Action (not served under this name): run does the action.
package xb;

public interface a_2 {
    void run();
}
