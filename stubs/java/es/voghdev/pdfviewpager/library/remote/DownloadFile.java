/*
 * Stand-in for PdfViewPager's downloader contract (es.voghdev.pdfviewpager, not served by any
 * registry): fetch a URL into a file and report progress and the outcome to the Listener.
 */
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
