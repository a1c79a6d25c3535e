/*
 * Appends four strings to a builder in order; a null argument appends "null", as StringBuilder
 * does.
 */
package app.core;

public final class StringAppender {
  public static void appendAll(
      StringBuilder builder, String first, String second, String third, String fourth) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    builder.append(fourth);
  }
}
