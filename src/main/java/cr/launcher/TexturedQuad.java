/*
 * Replaces the caller's four corners with copies that carry texture fractions, leaving the
 * originals untouched; vertices needs at least four entries.
 */
package cr.launcher;

/**
 * Four corners with the texture region from (u1, v1) to (u2, v2), given in texels. Corner 0 takes
 * the top right of the region, then the corners go round: top left, bottom left, bottom right.
 */
public class TexturedQuad {
    public PositionTextureVertex[] vertexPositions;

    public TexturedQuad(PositionTextureVertex[] vertices, float u1, float v1, float u2, float v2, float textureWidth, float textureHeight) {
        // Texel coordinates are divided by the texture size: u2 = 16 on a 64-wide texture gives
        // 0.25.
        this.vertexPositions = new PositionTextureVertex[] {
            vertices[0].withTexturePosition(u2 / textureWidth, v1 / textureHeight),
            vertices[1].withTexturePosition(u1 / textureWidth, v1 / textureHeight),
            vertices[2].withTexturePosition(u1 / textureWidth, v2 / textureHeight),
            vertices[3].withTexturePosition(u2 / textureWidth, v2 / textureHeight)
        };
    }
}
