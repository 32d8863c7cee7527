/*
 * A position wrapped in a new Vector3, plus u and v texture fractions.
 */
package cr.launcher;

import cr.client.Vector3;

/**
 * A corner of a quad: its position and its texture coordinates, as fractions of the texture.
 */
public class PositionTextureVertex {
    public Vector3 position;
    public float texturePositionX;
    public float texturePositionY;

    public PositionTextureVertex(float x, float y, float z, float u, float v) {
        this.position = new Vector3(x, y, z);
        this.texturePositionX = u;
        this.texturePositionY = v;
    }

    // The same corner with other texture coordinates; the corner itself is left as it was.
    public PositionTextureVertex withTexturePosition(float u, float v) {
        // Making a new vertex lets ModelBox hand the same corner to several faces, with each face
        // getting its own texture coordinates.
        return new PositionTextureVertex(this.position.x, this.position.y, this.position.z, u, v);
    }
}
