// Shim: the shrunk name of androidx.core's FontsContractCompat.FontRequestCallback.
package Y2;

import androidx.core.provider.FontsContractCompat;

public class ResultDispatcher extends FontsContractCompat.FontRequestCallback {
}
