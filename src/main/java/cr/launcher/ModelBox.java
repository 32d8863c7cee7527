/*
 * Builds a cube's eight corners once and shares them among six TexturedQuads, each of which copies
 * the corners with its own texture coordinates.
 */
package cr.launcher;

/**
 * A cube of a part, from (posX1, posY1, posZ1) to (posX2, posY2, posZ2). Its six faces are
 * drawn a little larger by delta on every side, and take their texture from the part's offset in
 * the usual box layout: top and bottom in the first row, then the four sides.
 */
public class ModelBox {
    public final float posX1;
    public final float posY1;
    public final float posZ1;
    public final float posX2;
    public final float posY2;
    public final float posZ2;
    public final TexturedQuad[] quadList;

    public ModelBox(ModelRenderer renderer, int u, int v, float x, float y, float z, int w, int h, int d, float delta) {
        this.posX1 = x;
        this.posY1 = y;
        this.posZ1 = z;
        // The stored bounds leave out delta; only the corners are grown.
        this.posX2 = x + w;
        this.posY2 = y + h;
        this.posZ2 = z + d;
        // corner i lies on the far side in x when bit 1 is set, in y for bit 2, in z for bit 4
        PositionTextureVertex[] c = new PositionTextureVertex[8];
        for (int i = 0; i < 8; i++) {
            // For example, c[5] has bits 1 and 4 set: far x, near y, far z.
            c[i] = new PositionTextureVertex((i & 1) == 0 ? x - delta : this.posX2 + delta,
                (i & 2) == 0 ? y - delta : this.posY2 + delta, (i & 4) == 0 ? z - delta : this.posZ2 + delta, 0.0F, 0.0F);
        }
        // The texture size is read from the part now, so later changes to the part do not reach
        // this box.
        float tw = renderer.textureWidth;
        float th = renderer.textureHeight;
        // The regions span 2 * (d + w) by d + h texels from (u, v). For u = v = 0 and w = h = d =
        // 8, the first two faces take x 8..16 and 16..24 in rows 0..8, and the four sides take
        // 0..8, 8..16, 16..24 and 24..32 in rows 8..16, all within 32 by 16 texels.
        this.quadList = new TexturedQuad[] {
            new TexturedQuad(new PositionTextureVertex[] {c[1], c[0], c[4], c[5]}, u + d, v, u + d + w, v + d, tw, th),
            new TexturedQuad(new PositionTextureVertex[] {c[7], c[6], c[2], c[3]}, u + d + w, v, u + d + w + w, v + d, tw, th),
            new TexturedQuad(new PositionTextureVertex[] {c[4], c[0], c[2], c[6]}, u, v + d, u + d, v + d + h, tw, th),
            new TexturedQuad(new PositionTextureVertex[] {c[0], c[1], c[3], c[2]}, u + d, v + d, u + d + w, v + d + h, tw, th),
            new TexturedQuad(new PositionTextureVertex[] {c[1], c[5], c[7], c[3]}, u + d + w, v + d, u + d + w + d, v + d + h, tw, th),
            new TexturedQuad(new PositionTextureVertex[] {c[5], c[4], c[6], c[7]}, u + d + w + d, v + d, u + d + w + d + w, v + d + h, tw, th)
        };
    }
}
