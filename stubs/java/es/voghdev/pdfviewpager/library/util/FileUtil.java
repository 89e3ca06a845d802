/*
 * Stand-in for PdfViewPager's file helper (es.voghdev.pdfviewpager, not served by any registry).
 */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The last path segment of the URL, the name the download is saved under. */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
