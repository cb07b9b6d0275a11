/*
 * Holds a batch outcome as a status code plus a list of item arrays.
 */
package app.async;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BatchResult {
  public final int status;
  public final List<BatchItem[]> items;

  @Deprecated
  public BatchResult() {
    // Status 1 comes with a one-element list that holds null.
    status = 1;
    items = Collections.singletonList(null);
  }

  public BatchResult(ArrayList items) {
    status = 0;
    this.items = items;
  }
}
