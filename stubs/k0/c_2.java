// Stands in for androidx.core's private ContentInfoCompat.BuilderCompat
package k0;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface c_2 {
    ContentInfoCompat build();

    void j(Uri linkUri);

    void m(int flags);

    void setExtras(Bundle extras);
}
