package ads;

import g4.a_2;
import g4.j_2;

/**
 * a() and b() both run the same action, so the flow continues either way. Exceptions are printed,
 * not thrown.
 */
public class RunnableAdListener extends j_2 {

  public final LoadCallback runner;

  public RunnableAdListener(LoadCallback runner) {
    this.runner = runner;
  }

  @Override
  public void a() {
    try {
      {
      runner.action.run();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void b(a_2 adError) {
    try {
      {
      runner.action.run();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void c() {}
}
