/*
 * Gson adapter between GeoJSON line geometries and ApiGeometries, a list of lines of [longitude,
 * latitude] points. read parses the whole object into a tree and uses only its "coordinates"
 * array, accepting either one line or several; write always emits the MultiLineString form, so a
 * LineString that is read and written back comes out as a one-line MultiLineString.
 */
package de.cyvevia.framework.networking.adapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.cyvevia.framework.networking.model.traffic.ApiGeometries;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a GeoJSON LineString or MultiLineString into {@link ApiGeometries}; writes a
 * MultiLineString.
 */
public class ApiGeometriesTypeAdapter extends TypeAdapter<ApiGeometries> {

    @Override
    public void write(JsonWriter out, ApiGeometries value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("type").value("MultiLineString");
        out.name("coordinates").beginArray();
        for (List<double[]> line : value.getLines()) {
            out.beginArray();
            for (double[] point : line) {
                // Writes only the first two values of each point; a point array with fewer than
                // two values throws.
                out.beginArray().value(point[0]).value(point[1]).endArray();
            }
            out.endArray();
        }
        out.endArray();
        out.endObject();
    }

    @Override
    public ApiGeometries read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The "type" member is not read, because the nesting depth below decides the shape; a
        // missing "coordinates" member gives null and so an empty geometry.
        JsonArray coordinates = new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("coordinates");
        List<List<double[]>> lines = new ArrayList<>();
        // An empty coordinates array also yields an empty list of lines.
        if (coordinates != null && coordinates.size() > 0) {
            // A MultiLineString nests one level deeper than a LineString.
            if (coordinates.get(0).getAsJsonArray().get(0).isJsonArray()) {
                // Example: [[[1,2],[3,4]],[[5,6]]] has an array at coordinates[0][0], so it yields
                // two lines; [[1,2],[3,4]] has the number 1 there and yields one line.
                for (JsonElement line : coordinates) {
                    lines.add(readLine(line.getAsJsonArray()));
                }
            } else {
                lines.add(readLine(coordinates));
            }
        }
        return new ApiGeometries(lines);
    }

    private static List<double[]> readLine(JsonArray line) {
        List<double[]> points = new ArrayList<>();
        for (JsonElement point : line) {
            JsonArray position = point.getAsJsonArray();
            // Only the first two values of a position are kept; any further value, such as an
            // altitude, is dropped.
            points.add(new double[]{position.get(0).getAsDouble(), position.get(1).getAsDouble()});
        }
        return points;
    }
}
