package text.format;

import com.google.zxing.Result;

/**
 * Single-method interface, so Kotlin callers can pass a lambda.
 */
public interface ScanResultHandler {
  /**
   * Callback that receives a scan Result and returns nothing to the caller.
   */
  void handle(Result rawResult);
}
