/*
 * Plain holder of float arrays for vertex positions, normals and texture coordinates, with no
 * checks on their lengths.
 */
package seltevex;

public class VertexData {
  public float[] positions;
  public float[] normals;
  public float[] texCoords;
}
