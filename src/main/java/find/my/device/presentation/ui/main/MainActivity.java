package find.my.device.presentation.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import app.events.MainEvent;
import find.my.device.R;

/**
 * The single activity: it hosts the navigation graph, whose start destination is the launch screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** Opens the destination a MainEvent names (app/core's merged callbacks deliver it). */
    public static void onMainEvent(MainActivity activity, MainEvent event) {
        Navigation.findNavController(activity, R.id.nav_host_fragment)
                .navigate(event.destinationId, event.arguments);
    }
}
