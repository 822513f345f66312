// Stand-in for a supplier of the media extractor setting.
package values;

public interface ValueSource {
    Object buildExtractors();
}
