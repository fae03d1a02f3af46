/*
 * Thin static wrappers over java.nio.file and the Android audio-focus API. They resolve child
 * paths, create temporary files with attributes, open UTF-8 readers, and build and abandon audio
 * focus requests. The methods share no state; the one pairing is that abandonAudioFocus expects a
 * request built from the builder returned here.
 */
package audio.files;

import androidx.annotation.NonNull;

/**
 * File system and audio focus helpers.
 */
public final class AudioFileHelper {

    /**
     * Reads the CREATE open option constant; has no other effect.
     */
    public static void createOption() {
        final java.nio.file.StandardOpenOption option = java.nio.file.StandardOpenOption.CREATE;
    }

    /**
     * Reads the APPEND open option constant; has no other effect.
     */
    public static void appendOption() {
        final java.nio.file.StandardOpenOption option = java.nio.file.StandardOpenOption.APPEND;
    }

    /**
     * Reads the TRUNCATE_EXISTING open option constant; has no other effect.
     */
    public static void truncateOption() {
        final java.nio.file.StandardOpenOption option = java.nio.file.StandardOpenOption.TRUNCATE_EXISTING;
    }

    /**
     * Creates a new audio focus request builder for focus gain.
     *
     * @param focusGain system focus gain setting
     * @return new focus request builder
     */
    @NonNull
    public static android.media.AudioFocusRequest.Builder newAudioFocusRequestBuilder(final int focusGain) {
        // focusGain must be one of the AudioManager focus-gain constants, or the builder rejects
        // it. The caller still sets attributes and a listener and then calls build.
        return new android.media.AudioFocusRequest.Builder(focusGain);
    }

    /**
     * Resolves a child-path string against {@code parent}.
     *
     * @param name   child name
     * @param parent parent path
     * @return resolved path
     */
    @NonNull
    public static java.nio.file.Path resolveChildPath(@NonNull final String name,
            @NonNull final java.nio.file.Path parent) {
        // If name is an absolute path, it replaces parent instead of being appended to it.
        return parent.resolve(name);
    }

    /**
     * Creates a temporary file under the default temp directory with the given
     * attributes.
     *
     * @param attributes attributes to set on the new file
     * @return path of the created temporary file
     * @throws java.io.IOException if the file cannot be created
     */
    @NonNull
    public static java.nio.file.Path createTempAttributesFile(
            @NonNull final java.nio.file.attribute.FileAttribute[] attributes) throws java.io.IOException {
        // The file is created in the default temp directory with the prefix tika-external2- and is
        // not deleted automatically, so the caller owns cleanup. Attributes are applied atomically
        // at creation, and one that cannot be set that way makes the call fail.
        return java.nio.file.Files.createTempFile("tika-external2-", "", attributes);
    }

    /**
     * Opens a buffered reader over {@code path} using UTF-8 as the encoding.
     *
     * @param path path to read
     * @return open buffered reader
     * @throws java.io.IOException if the file cannot be opened
     */
    @NonNull
    public static java.io.BufferedReader openUtf8Reader(@NonNull final java.nio.file.Path path)
            throws java.io.IOException {
        // Invalid UTF-8 input raises an exception while reading rather than being replaced, and
        // the caller must close the reader.
        return java.nio.file.Files.newBufferedReader(path, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Abandons audio focus previously requested with {@code focusRequest}.
     *
     * @param audioManager   audio manager instance
     * @param focusRequest   audio focus request instance
     */
    public static void abandonAudioFocus(@NonNull final android.media.AudioManager audioManager,
            @NonNull final android.media.AudioFocusRequest focusRequest) {
        // Pass the same AudioFocusRequest instance that was used to request focus.
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

}
