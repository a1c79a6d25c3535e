/*
 * Interface that supplies an array of Extractor instances to callers.
 */
package app.ads.core;

public interface ExtractorProvider {
    Extractor[] getExtractors();
}
