/*
 * Stand-in for the app's backend: the news editors' back office (group g11). A news photo upload
 * keeps the file and answers {_id, img_url:{thumbnail_pic, middle_pic, origin_pic}}, the shape
 * the editor's publish screen reads.
 */
package standin.backend.ops;

import com.google.gson.JsonObject;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G11Edit {

    private G11Edit() {
    }

    /** image_up_oss_news.php (multipart "img"): the stored photo's URLs; no file: 10110. */
    public static Reply uploadPhoto(Request request, Route route, Store store) {
        if (request.files.isEmpty()) {
            return Reply.refuse(10110, "no file");
        }
        Request.Upload file = request.files.get(0);
        String url = store.saveFile(file.fileName, file.contentType, file.bytes);
        JsonObject img = new JsonObject();
        img.addProperty("thumbnail_pic", url);
        img.addProperty("middle_pic", url);
        img.addProperty("origin_pic", url);
        JsonObject answer = new JsonObject();
        answer.addProperty("_id", store.newId());
        answer.add("img_url", img);
        return Reply.json(answer);
    }
}
