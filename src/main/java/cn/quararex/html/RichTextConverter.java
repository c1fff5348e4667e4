/*
 * Converts an HTML-like rich text string into a JSON array of segments and turns such an array
 * back into editor HTML. Each segment is an object with a sequential string id, a type of "text",
 * "image" or "desc", and a value. parseSegments starts an id counter at "1" and passes the text to
 * collectSegments. collectSegments scans for img tags and calls buildSegment for each text run and
 * each image src. buildSegment reads the shared StringBuffer counter and advances it only when it
 * builds a segment. toHtml strips the close-icon markup it emits, parses the result, drops blank
 * segments and rebuilds HTML with each image in a removable box.
 */
package cn.quararex.html;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RichTextConverter {
    /**
     * 解析富文本为消息类型数据
     *
     * @param content 富文本
     * @return 消息类型数据
     */
    public static JSONArray parseSegments(String content) {
        JSONArray messageItems = new JSONArray();
        if (!TextUtils.isEmpty(content)) {
            // A StringBuffer lets buildSegment advance the counter in place across calls, so ids
            // run consecutively over the segments actually returned.
            StringBuffer id = new StringBuffer("1");
            int num = 0;
            // Starting at zero, this substring is the whole content.
            String temp = content.substring(num, content.length());
            if (!TextUtils.isEmpty(temp)) {
                collectSegments(temp, messageItems, id);
            }
        }
        return messageItems;
    }

    /**
     * 处理富文本
     *
     * @param content   富文本
     * @param parent    JsonArray 信息集合
     * @param sb        String id
     */
    public static void collectSegments(String content, JSONArray parent, StringBuffer sb) {
        if (!TextUtils.isEmpty(content)) {
            int position = 0;
            int len = content.length();
            // 当前 img 的 src，未匹配到时为空
            String src = "";
            while (position < len) {
                // The uppercase form is searched only when no lowercase "<img" remains at or after
                // position.
                int index = content.indexOf("<img", position);
                if (index < 0) {
                    // 大小写
                    index = content.indexOf("<IMG", position);
                }
                if (index >= 0) {
                    int end = content.indexOf('>', index);
                    // The character at index is '<', so end is greater than index whenever a '>'
                    // exists after it and -1 otherwise.
                    if (end > index) {
                        end++;
                        // Captures the src value up to a quote, '>' or whitespace: for <img
                        // src="a.png" alt=x> the group is a.png, and for <img src=a.png> it is
                        // also a.png.
                        Pattern p = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)");
                        String part = content.substring(index, end);
                        Matcher matcher = p.matcher(part);
                        // Reset for each tag so that a tag without src does not reuse the previous
                        // tag's value.
                        src = "";
                        if (matcher.find()) {
                            src = matcher.group(1);
                        }
                        // 如果 img 是起始位置
                        if (index == position) {
                            // A tag with no src yields no segment, and position still moves past
                            // it.
                            if (!TextUtils.isEmpty(src)) {
                                JSONObject segment = buildSegment("image", src, sb);
                                if (segment != null) {
                                    parent.put(segment);
                                }

                            }
                        } else {
                            // Text before the tag becomes its own segment first, which keeps
                            // document order.
                            JSONObject segment = buildSegment("text", content.substring(position, index), sb);
                            if (segment != null) {
                                parent.put(segment);
                            }
                            if (!TextUtils.isEmpty(src)) {
                                segment = buildSegment("image", src, sb);
                                if (segment != null) {
                                    parent.put(segment);
                                }
                            }

                        }
                    } else {
                        // 没有结束位置，按普通文本处理
                        JSONObject segment = buildSegment("text", content.substring(position, index), sb);
                        if (segment != null) {
                            parent.put(segment);
                        }
                        // Skips only the '<': for "ab<img x" the text "ab" is emitted, then the
                        // next pass finds no tag and emits "img x".
                        end = index + 1;
                    }
                    // Resumes scanning just after the consumed tag or the skipped '<'.
                    position = end;
                } else {
                    // 没有数据了，按普通文本处理
                    JSONObject segment = buildSegment("text", content.substring(position, len), sb);
                    if (segment != null) {
                        parent.put(segment);
                    }
                    position = len;
                }

            }
        }
    }

    /**
     * 构建消息数据段
     *
     * @param type    类型
     * @param content 内容
     */
    public static JSONObject buildSegment(String type, String content, StringBuffer sb) {
        // 去除 html 空格转义 \u00a0
        content = content.replaceAll("\u00a0", " ");
        // Returns null without consuming an id when the type or content is empty.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(content)) {
            return null;
        }
        if ("text".equals(type)) {
            String startP = "<p><embed";
            String startTable = "<p><tableflag_";
            // Content starting with an embed or table-flag paragraph only has its p tags removed,
            // and skips the style and URL removal below.
            if (content.startsWith(startP) || content.startsWith(startTable)) {
                content = content.replaceAll("<p>", "");
                content = content.replaceAll("</p>", "");
            } else {
                String contentTmp = "u-arr-u";
                int i = content.indexOf(contentTmp);
                // Any occurrence of "u-arr-u" relabels the segment as "desc", but it still goes
                // through the stripping below.
                if (i != -1) {
                    type = "desc";
                }
                String regEx_style = " style=\"(.*?)\"";
                Pattern p_style = Pattern.compile(regEx_style);
                Matcher m = p_style.matcher(content);
                if (m.find()) {
                    // Removes every style="..." attribute together with its leading space.
                    String html = m.replaceAll("");
                    content = html;
                }
                String zz = "((http|https)://|www\\.)[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?";
                Pattern pattern = Pattern.compile(zz);
                Matcher matcher = pattern.matcher(content);
                content = matcher.replaceAll("");

            }
        }

        // Stripping can leave nothing, in which case null is returned and the counter is
        // unchanged.
        if (!TextUtils.isEmpty(content)) {
            JSONObject segment = new JSONObject();
            try {
                segment.put("id",sb.toString());
                // With the buffer at "3", the segment gets id "3" and the buffer becomes "4".
                int number = Integer.parseInt(sb.toString()) + 1;
                sb.setLength(0);
                sb.append(number);
                segment.put("type", type);
                segment.put("value", content);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return segment;

        } else {
            return null;
        }
    }

    /**
     *
     * @param data  富文本
     * @return  html 可以直接展示的富文本
     */
    public static String toHtml(String data){
        String stringPhoto = "<img style=\"width: 2rem;\" src=\"file:///android_asset/webview_image_guanbi.png\">";
        // This icon is the one written inside each image box below, so removing it keeps re-parsed
        // HTML from producing an extra image segment for it.
        data = data.replaceAll(stringPhoto,"");
        JSONArray jsonArray = parseSegments(data);
        List<Map> contents = new ArrayList<Map>();
        try {
            for(int i = 0;i<jsonArray.length();i++){
                // A one-entry map keyed by type keeps each segment's type and value paired in
                // order.
                Map<String,String> entityMap = new ArrayMap<>();
                String type = (String) jsonArray.getJSONObject(i).get("type");
                String value = (String) jsonArray.getJSONObject(i).get("value");
                entityMap.put(type,value);
                // Whitespace-only values are dropped.
                if (!TextUtils.isEmpty(value.trim())){
                    contents.add(entityMap);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼接 html
        String strHtml = "";
        for (int i = 0; i < contents.size(); i++) {
            Map<String, String> mapData =contents.get(i);
            for (Map.Entry<String, String> entry : mapData.entrySet()) {
                String type = entry.getKey();
                String value = entry.getValue();
                if ("image".equals(type)){
                    // Each image goes in a div with a close paragraph whose click removes that
                    // div.
                    strHtml += "<div class=\"maximgbox\" style=\"width:100%;overflow: hidden;position:relative;\"  contenteditable=\"false\"><p onclick=\"this.parentNode.parentNode.removeChild(this.parentNode);console.log(this.parentNode)\" contenteditable=\"false\" class=\"rem\"style=\"position: absolute;top: -0.8rem;right: 0;\"><img style=\"width: 2rem;\" src=\"file:///android_asset/webview_image_guanbi.png\"></p><img src=\""+value+"\" style=\"width: 100%;border-radius: 6px;\"></div>";
                }else {
                    // Empty paragraphs are removed from text values, and a single empty paragraph
                    // is appended once at the end.
                    strHtml += value.replaceAll("<p><br></p>","");
                }

            }
        }
         strHtml = strHtml + "<p><br></p>";

        return strHtml;
    }

}
