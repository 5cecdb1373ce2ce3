// Stand-in for androidx.appcompat.app.AppCompatActivity under its shrunk name f.g: n() = getSupportFragmentManager().
package f;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.G_2;

public class g extends AppCompatActivity {
    public final G_2 n() {
        return new G_2(getSupportFragmentManager());
    }
}
