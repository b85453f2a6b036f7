/*
 * IOException subtype carrying only a message, so existing IOException handlers also catch it.
 */
package text.format;

import java.io.IOException;

public class FormatException extends IOException {

  private static final long serialVersionUID = 3500547241659379952L;

  public FormatException(String message){
    super(message);
  }



}
