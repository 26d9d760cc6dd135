/*
 * Plain data holder pairing a name with an image ID and a thumbnail ID, all public mutable fields.
 */
package renrorio.screenprotector.Models;

public class FilterPattern {
    
    public int imageID;
    public int thumbnailID;
    public String name;

    public FilterPattern(String nameString, int imageid, int thumbnailid) {
        this.name = nameString;
        this.imageID = imageid;
        this.thumbnailID = thumbnailid;
    }
}
