/*
 * OkGo callback that converts a response into a File. It hands the response to a FileDownloader
 * built for the given directory and file name, closes the response, and returns the saved file.
 */
package unnamed;

import com.lzy.okgo.callback.AbsCallback;

import java.io.File;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

    private FileDownloader fileDownloader;

    public FileCallback(String destFileDir, String destFileName) {
        fileDownloader = new FileDownloader(destFileDir, destFileName);
        fileDownloader.setCallback(this);
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File file = fileDownloader.saveResponse(response);
        response.close();
        return file;
    }
}
