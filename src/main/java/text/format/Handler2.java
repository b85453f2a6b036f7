package text.format;

public interface Handler2 {
  /**
   * Callback that receives a ParseResult and returns nothing to the caller.
   */
  void handle(ParseResult rawResult);
}
