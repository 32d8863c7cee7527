/*
 * Holds a skin that SkinFactory creates once, when the holder is constructed.
 */
package seltevex;

public class SkinHolder implements Styled {
	private Skin skin;

    public SkinHolder() {
        this.skin = SkinFactory.create();
    }
}
