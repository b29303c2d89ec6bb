/*
 * isAll is true when no permission was denied, and isAny is true when at least one was granted, as
 * PermissionHelper reports them.
 */
package unnamed;

import java.util.List;

public interface PermissionCallback {

    void onGranted(List<String> grantedList, boolean isAll);

    void onDenied(List<String> deniedList, boolean isAny);
}
