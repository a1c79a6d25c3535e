// Stand-in for Play Services' Task (what an API call gives back); see ResultTaskImpl.
package tasks;

public abstract class ResultTask {
}
