// Stands in for androidx.core's private ContentInfoCompat.BuilderCompat
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentInfoBuilder {
    ContentInfoCompat build();

    void j(Uri linkUri);

    void m(int flags);

    void setExtras(Bundle extras);
}
