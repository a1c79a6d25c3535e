// Stand-in for Firebase Analytics' "set user id" task (obfuscated name as the app calls it).
package e6;

public final class d1_2 implements Runnable {

    public d1_2(r1_2 measurement, String userId) {
    }

    @Override
    public void run() {
    }
}
