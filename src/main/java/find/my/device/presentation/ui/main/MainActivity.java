package find.my.device.presentation.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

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
}
