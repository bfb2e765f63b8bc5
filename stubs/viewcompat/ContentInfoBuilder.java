// Stands in for androidx.core's private ContentInfoCompat.BuilderCompat
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Unlike androidx core's BuilderCompat, this declares no setClip or setSource.
 */
public interface ContentInfoBuilder {
    ContentInfoCompat build();

    void setLinkUri(Uri linkUri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
