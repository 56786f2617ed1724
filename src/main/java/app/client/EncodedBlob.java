/*
 * Holds a text, a header map, a version number and raw bytes, with equals and hashCode both
 * computed over all four fields. getText decodes the bytes as UTF-8 instead of returning the text
 * field, so the two can differ. The labels that toString uses are static strings that initStrings
 * assigns at class load.
 */
package app.client;

import app.agents.StringCipher;

import com.netflix.mediaclient.util.StringUtils;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public final class EncodedBlob {
  public final String text;
  public final byte[] bytes;
  public final int version;
  public final Map headers;

  static String bytesLabel;
  static String charsetName;

  /**
   * Builds a new String from the bytes on every call; the stored text field is not read.
   */
  public final String getText() {
    return new String(this.bytes, StringUtils.utf8Charset);
  }

  public EncodedBlob(String text, Map headers, int version, byte[] bytes) {
    this.text = text;
    this.headers = headers;
    this.version = version;
    this.bytes = bytes;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof EncodedBlob)) {
      return false;
    }
    EncodedBlob other = (EncodedBlob) obj;
    // The int version is compared first, before the object and array comparisons.
    if (this.version != other.version) {
      return false;
    }
    String this_text = this.text;
    String other_text = other.text;
    if (!(Objects.equals(this_text, other_text))) {
      return false;
    }
    Map this_headers = this.headers;
    Map other_headers = other.headers;
    if (!(Objects.equals(this_headers, other_headers))) {
      return false;
    }
    // Arrays.equals compares contents, so two blobs with separate but identical byte arrays are
    // equal, and two null arrays are also equal.
    if ((!(Arrays.equals(this.bytes, other.bytes)))) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Each field folds in with multiplier 59, and a null field counts as 43. Example: version 1
    // with text, headers and bytes all null gives 60, then 3583, then 211440, and
    // Arrays.hashCode(null) is 0, so the result is 12474960. Objects that are equal under equals
    // get the same value.
    int result = this.version + 59;
    String this_text = this.text;
    if (this_text == null) {
      result = result * 59 + 43;
    } else {
      result = result * 59 + this_text.hashCode();
    }
    Map this_headers = this.headers;
    if (this_headers == null) {
      result = result * 59 + 43;
    } else {
      result = result * 59 + this_headers.hashCode();
    }
    return Arrays.hashCode(this.bytes) + result * 59;
  }

  @Override
  public final String toString() {
    // Joins each label with its field; the bytes are shown through Arrays.toString.
    return new StringBuilder(textLabel).append(this.text)
        .append(headersLabel).append(this.headers)
        .append(versionLabel).append(this.version)
        .append(bytesLabel).append(Arrays.toString(this.bytes))
        .append("").toString();
  }

  static String versionLabel;
  static String headersLabel;
  static String textLabel;

  static {
    EncodedBlob.initStrings(false);
  }

  public static void initStrings(boolean bl) {
    if (bl) {
      EncodedBlob.initStrings(false);
    }
    versionLabel = StringCipher.decode("");
    headersLabel = StringCipher.decode("");
    bytesLabel = StringCipher.decode("");
    textLabel = StringCipher.decode("");
    charsetName = StringCipher.decode("");
  }
}
