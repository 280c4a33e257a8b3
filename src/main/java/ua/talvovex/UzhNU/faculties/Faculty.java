/*
 * Holds a faculty's id, name and downloadable files, and turns the server's JSON text into a list
 * of faculties. toString returns the name, so ArrayAdapter rows show it. parseJson is all or
 * nothing: any malformed element discards the whole list.
 */
package ua.talvovex.UzhNU.faculties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One faculty of the info server's list, with the files that it offers for download.
 */
public class Faculty {
    private final int id;
    private final String name;
    private final ArrayList<FileItem> files = new ArrayList<>();

    public Faculty(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<FileItem> getFiles() {
        // Returns the live list, not a copy; parseJson fills it through the field directly.
        return files;
    }

    // The lists show an item by its name.
    @Override
    public String toString() {
        return name;
    }

    /**
     * Parses the info server's list: [{"id": 1, "name": "…", "files": [{"name": "…", "url": "…"}]}].
     * Returns null when it is not such a list.
     */
    public static ArrayList<Faculty> parseJson(String json) {
        ArrayList<Faculty> faculties = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonFaculty = jsonArray.getJSONObject(i);
                // getInt and getString throw when "id" or "name" is absent, which fails the whole
                // parse.
                Faculty faculty = new Faculty(jsonFaculty.getInt("id"), jsonFaculty.getString("name"));

                // "files" is optional. If it is absent or not an array, the faculty has no files,
                // as with [{"id": 5, "name": "Law"}].
                JSONArray jsonFiles = jsonFaculty.optJSONArray("files");
                for (int j = 0; jsonFiles != null && j < jsonFiles.length(); j++) {
                    JSONObject jsonFile = jsonFiles.getJSONObject(j);
                    faculty.files.add(new FileItem(jsonFile.getString("name"), jsonFile.getString("url")));
                }
                faculties.add(faculty);
            }
        } catch (JSONException e) {
            // A single bad faculty or file entry, or text that isn't a JSON array, gives null for
            // everything. The screens treat that like a failed request.
            return null;
        }
        return faculties;
    }

    public static class FileItem {
        private final String name;
        private final String url;

        public FileItem(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
