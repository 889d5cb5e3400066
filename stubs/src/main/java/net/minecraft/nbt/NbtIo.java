// Stand-in for Minecraft's NbtIo: writes saved data to a file and reads it back (as JSON here, not NBT).
package net.minecraft.nbt;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

public class NbtIo {
  public static void write(CompoundTag tag, Path file) throws IOException {
    Files.createDirectories(file.getParent());
    try (Writer out = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
      out.write(json(tag).toString());
    }
  }

  public static CompoundTag read(Path file) throws IOException {
    try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
      return (CompoundTag) value(JsonParser.parseReader(in));
    }
  }

  private static JsonElement json(Object value) {
    if (value instanceof CompoundTag compound) {
      var object = new JsonObject();
      compound.values().forEach((k, v) -> object.add(k, json(v)));
      return object;
    }
    if (value instanceof ListTag list) {
      var array = new JsonArray();
      list.values().forEach(v -> array.add(json(v)));
      return array;
    }
    if (value instanceof Boolean b) return new JsonPrimitive(b);
    if (value instanceof Number n) return new JsonPrimitive(n);
    return new JsonPrimitive(value.toString());
  }

  private static Object value(JsonElement json) {
    if (json.isJsonObject()) {
      var compound = new CompoundTag();
      json.getAsJsonObject().entrySet().forEach(e -> compound.values().put(e.getKey(), value(e.getValue())));
      return compound;
    }
    if (json.isJsonArray()) {
      var list = new ListTag();
      json.getAsJsonArray().forEach(e -> list.add((Tag) value(e)));
      return list;
    }
    var primitive = json.getAsJsonPrimitive();
    if (primitive.isBoolean()) return primitive.getAsBoolean();
    // Every number comes back as an int here, whereas NBT keeps each number's own type, such as
    // long or double.
    if (primitive.isNumber()) return primitive.getAsInt();
    return primitive.getAsString();
  }
}
