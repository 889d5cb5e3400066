// Stand-in for Minecraft's ResourceLocation: a namespaced id, "namespace:path".
package net.minecraft.resources;

public final class ResourceLocation implements Comparable<ResourceLocation> {
  private final String namespace;
  private final String path;

  private ResourceLocation(String namespace, String path) {
    this.namespace = namespace;
    this.path = path;
  }

  public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
    // No check of the characters here, unlike Minecraft, which throws for an illegal namespace or
    // path.
    return new ResourceLocation(namespace, path);
  }

  public static ResourceLocation withDefaultNamespace(String path) {
    return new ResourceLocation("minecraft", path);
  }

  /** Parses "namespace:path" (or a bare path in minecraft's namespace); null when malformed. */
  public static ResourceLocation tryParse(String id) {
    if (id == null) return null;
    int colon = id.indexOf(':');
    String ns = colon < 0 ? "minecraft" : id.substring(0, colon);
    String path = colon < 0 ? id : id.substring(colon + 1);
    if (!ns.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) return null;
    return new ResourceLocation(ns, path);
  }

  /** Like {@link #tryParse} but refuses a malformed id. */
  public static ResourceLocation parse(String id) {
    ResourceLocation location = tryParse(id);
    if (location == null) throw new IllegalArgumentException("Not a resource location: " + id);
    return location;
  }

  public String getNamespace() {
    return namespace;
  }

  public String getPath() {
    return path;
  }

  public int compareTo(ResourceLocation o) {
    // Orders by the whole "namespace:path" string, unlike Minecraft, which compares paths first
    // and namespaces only on a tie.
    return toString().compareTo(o.toString());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
  }

  @Override
  public int hashCode() {
    return 31 * namespace.hashCode() + path.hashCode();
  }

  @Override
  public String toString() {
    return namespace + ":" + path;
  }
}
