package host;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens the WeChat app opens to hand back a result: no layout of its own, it only
 * handles the incoming intent and finishes.
 */
public class HostActivity extends AppCompatActivity {
}
