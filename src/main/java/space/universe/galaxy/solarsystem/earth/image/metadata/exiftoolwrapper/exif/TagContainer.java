/*
 * Stores metadata tags in eight hash sets, chosen by the IfdType each tag reports, so that
 * duplicate checks, lookups and removals scan only one group's set. Every path goes through
 * getTargetContainer, which maps an IfdType to its set; add, lookup, contains and remove all use
 * it, so a tag is searched for in the same set it was stored in. Composite tags map to no set and
 * are dropped by addTag. Getters return read-only views of the live sets, while clone gives the
 * copy its own sets that share the same Tag objects.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.HashCodeUtils;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.IfdType;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;

public final class TagContainer implements Cloneable {

    /**
     * Used only to report, at fine level, tags that addTag skips as duplicates.
     */
    private static final CommonLogger logger = CommonLogger.getLogger(TagContainer.class.getName());

    /**
     * IFD0, IFD1 and EXIF tags all share this set, so numeric ids from those three groups are
     * searched together.
     */
    private Set<Tag> exifTags = new HashSet<>();

    private Set<Tag> exifToolTags = new HashSet<>();

    private Set<Tag> gpsTags = new HashSet<>();

    private Set<Tag> interoperabilityTags = new HashSet<>();

    private Set<Tag> makerNoteTags = new HashSet<>();

    private Set<Tag> iptcTags = new HashSet<>();

    /**
     * Catch-all for any IfdType that getTargetContainer does not name, including values added to
     * the enum later.
     */
    private Set<Tag> unknownTags = new HashSet<>();

    /**
     * Receives every XMP_* group listed in getTargetContainer.
     */
    private Set<Tag> xmpTags = new HashSet<>();

    public Set<Tag> getExifTags() {
        // The view is backed by the live set: later adds and removals show through it, but callers
        // cannot change the set through it.
        return Collections.unmodifiableSet(exifTags);
    }

    public Set<Tag> getExifToolTags() {
        return Collections.unmodifiableSet(exifToolTags);
    }

    public Set<Tag> getGpsTags() {
        return Collections.unmodifiableSet(gpsTags);
    }

    public Set<Tag> getInteroperabilityTags() {
        return Collections.unmodifiableSet(interoperabilityTags);
    }

    public Set<Tag> getMakerNoteTags() {
        return Collections.unmodifiableSet(makerNoteTags);
    }

    public Set<Tag> getIPTCTags() {
        return Collections.unmodifiableSet(iptcTags);
    }

    public Set<Tag> getUnknownTags() {
        return Collections.unmodifiableSet(unknownTags);
    }

    public Set<Tag> getXMPTags() {
        return Collections.unmodifiableSet(xmpTags);
    }

    public int tagCount() {
        // Used to presize the collections built by asList and asSet.
        return (exifTags.size() + exifToolTags.size() + gpsTags.size() + interoperabilityTags.size() + makerNoteTags.size() + iptcTags.size() + unknownTags.size() + xmpTags.size());
    }

    public List<Tag> asList() {
        // Groups are appended in a fixed order (EXIF, GPS, ExifTool, interop, maker note, IPTC,
        // unknown, XMP), but order within a group follows HashSet iteration and is not stable.
        final List<Tag> list = new ArrayList<>(tagCount());
        list.addAll(exifTags);
        list.addAll(gpsTags);
        list.addAll(exifToolTags);
        list.addAll(interoperabilityTags);
        list.addAll(makerNoteTags);
        list.addAll(iptcTags);
        list.addAll(unknownTags);
        list.addAll(xmpTags);
        return list;
    }

    public Set<Tag> asSet() {
        // Equal tags from different groups collapse into one entry here, so the size can be
        // smaller than tagCount(), unlike asList.
        final Set<Tag> set = new HashSet<>(tagCount());
        set.addAll(exifTags);
        set.addAll(gpsTags);
        set.addAll(exifToolTags);
        set.addAll(interoperabilityTags);
        set.addAll(makerNoteTags);
        set.addAll(iptcTags);
        set.addAll(unknownTags);
        set.addAll(xmpTags);
        return set;
    }

    public void addTag(Tag tag) {
        // The first tag with a given TagID in its group wins; for example, a second EXIF tag with
        // the same TagID and a different value is skipped silently.
        final boolean duplicateFound = duplicateCheck(tag);
        if (false == duplicateFound) {
            final Set<Tag> targetContainer = getTargetContainer(tag.ifdType());
            targetContainer.add(tag);
        }
    }

    // Keyword and subject tags may occur several times and are never treated as duplicates.
    private boolean duplicateCheck(Tag tag) {
        // Only TagID equality counts, never the value. Each add is a linear scan of the target
        // set.
        if (!tag.getTagID().equals(TagID.IPTC_KEYWORDS) && !tag.getTagID().equals(TagID.XMP_DC_SUBJECT) && !tag.getTagID().equals(TagID.XMP_LR_SUBJECT)) {
            final Set<Tag> targetContainer = getTargetContainer(tag.ifdType());
            // A null set means a composite type; reporting it as a duplicate makes addTag skip it
            // instead of calling add on null.
            if (targetContainer == null) {
                return true;
            }
            for (Tag t : targetContainer) {
                if (t.getTagID().equals(tag.getTagID())) {
                    logger.fine("Tried to add duplicate Tag entry: " + t.getTagID() + " --> skipped");
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private Set<Tag> getTargetContainer(IfdType type) {
        Set<Tag> targetContainer;
        // This switch is the only routing rule. Changing it moves where add, lookup, contains and
        // remove look, and tags stored under the old mapping would no longer be found.
        switch (type) {
            case IFD0:
            case IFD1:
            case EXIF:
                targetContainer = exifTags;
                break;
            case EXIFTOOL:
                targetContainer = exifToolTags;
                break;
            case GPS:
                targetContainer = gpsTags;
                break;
            case INTEROP:
                targetContainer = interoperabilityTags;
                break;
            case MAKER_NOTE:
                targetContainer = makerNoteTags;
                break;
            case IPTC:
                targetContainer = iptcTags;
                break;
            case XMP_EXIF:
            case XMP_IPTCCORE:
            case XMP_IPTCEXT:
            case XMP_DC:
            case XMP_LR:
            case XMP_AUX:
            case XMP_PHOTOSHOP:
            case XMP_TIFF:
            case XMP_XMP:
            case XMP_CRS:
            case XMP_CRSS:
            case XMP_XMPMM:
                targetContainer = xmpTags;
                break;
            case COMPOSITE:
                targetContainer = null;
                break;
            default:
                targetContainer = unknownTags;
        }
        return targetContainer;
    }

    public Tag exifTagById(int id) {
        return byId(exifTags, id);
    }

    public Tag ifd0TagById(int id) {
        // Searches the same set as exifTagById, so a match may come from an IFD0, IFD1 or EXIF
        // tag.
        return byId(exifTags, id);
    }

    public Tag ifd1TagById(int id) {
        return byId(exifTags, id);
    }

    public Tag exiftoolTagById(int id) {
        return byId(exifToolTags, id);
    }

    public Tag gpsTagById(int id) {
        return byId(gpsTags, id);
    }

    public Tag interoparabilityTagById(int id) {
        return byId(interoperabilityTags, id);
    }

    public Tag makerNoteTagById(int id) {
        return byId(makerNoteTags, id);
    }

    public Tag iptcTagById(int id) {
        return byId(iptcTags, id);
    }

    public List<Tag> iptcTagsById(int id) {
        // Returns every match, which matters for repeated IPTC keyword tags that addTag lets
        // through.
        return tagsById(iptcTags, id);
    }

    public List<Tag> exifTagsById(int id) {
        return tagsById(exifTags, id);
    }

    public Tag xmpTagById(int id) {
        return byId(xmpTags, id);
    }

    public List<Tag> xmpTagsById(int id) {
        return tagsById(xmpTags, id);
    }

    public Tag tagByID(TagID id) {
        // Both the set and the numeric id come from the TagID, so the search stays within that
        // TagID's group.
        return byId(getTargetContainer(id.ifdType()), id.tagID());
    }

    public List<Tag> tagsById(TagID id) {
        return tagsById(getTargetContainer(id.ifdType()), id.tagID());
    }

    public void removeTag(Tag tag) {
        if (tag == null) {
            throw new NullPointerException("tag == null");
        }
        final Set<Tag> targetContainer = getTargetContainer(tag.ifdType());
        // Removal relies on Tag equality, so the argument must equal a stored tag; if it is
        // absent, nothing changes.
        targetContainer.remove(tag);
    }

    public void removeTagByID(TagID id) {
        if (id == null) {
            throw new NullPointerException("id == null");
        }
        final Set<Tag> targetContainer = getTargetContainer(id.ifdType());
        // Only the first tag with this TagID is removed. The break after remove is required,
        // because continuing a for-each over a modified HashSet throws
        // ConcurrentModificationException.
        for (Tag t : targetContainer) {
            if (t.getTagID().equals(id)) {
                targetContainer.remove(t);
                break;
            }
        }
    }

    public void removeTagByIDAndValue(TagID id, String value) {
        if (id == null) {
            throw new NullPointerException("id == null");
        }
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        // Each pass removes one match and then restarts the scan, because iteration cannot
        // continue after a removal. For example, two IPTC keyword tags both valued "x" take two
        // removing passes and a final check that finds none.
        while (true == containsTagWithIDAndValue(id, value)) {
            final Set<Tag> targetContainer = getTargetContainer(id.ifdType());
            for (Tag t : targetContainer) {
                // Values are compared as exact, case-sensitive strings.
                if (t.getTagID().equals(id) && t.stringValue().equals(value)) {
                    targetContainer.remove(t);
                    break;
                }
            }
        }
    }

    public boolean containsTag(Tag tag) {
        if (tag == null) {
            throw new NullPointerException("tag == null");
        }
        final Set<Tag> targetContainer = getTargetContainer(tag.ifdType());
        // Uses Tag's equals and hashCode rather than the TagID alone, unlike containsTagWithID.
        return targetContainer.contains(tag);
    }

    public boolean containsTagWithID(TagID id) {
        if (id == null) {
            throw new NullPointerException("tag == null");
        }
        final Set<Tag> targetContainer = getTargetContainer(id.ifdType());
        boolean contains = false;
        // Stops at the first tag with a matching TagID, whatever its value.
        for (Tag t : targetContainer) {
            if (t.getTagID().equals(id)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    public boolean containsTagWithIDAndValue(TagID id, String value) {
        if (id == null) {
            throw new NullPointerException("id == null");
        }
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        boolean contains = false;
        final Set<Tag> targetContainer = getTargetContainer(id.ifdType());
        for (Tag t : targetContainer) {
            if (t.getTagID().equals(id) && t.stringValue().equals(value)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Matches on the numeric id only and returns the first hit in hash order, or null if there is
     * none. When several tags share the id, which one comes back is not fixed; use tagsById to get
     * them all.
     */
    private Tag byId(Collection<Tag> tagSet, int id) {
        for (Tag t : tagSet) {
            if (t.tagID() == id) {
                return t;
            }
        }
        return null;
    }

    private List<Tag> tagsById(Collection<Tag> tagSet, int id) {
        // Returns an empty list rather than null when nothing matches.
        final List<Tag> listToReturn = new ArrayList<>();
        for (Tag t : tagSet) {
            if (t.tagID() == id) {
                listToReturn.add(t);
            }
        }
        return listToReturn;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds a new container and replaces each set with a shallow HashSet copy. The casts hold
        // because these fields are only ever assigned HashSet instances.
        TagContainer container = new TagContainer();
        container.exifTags = (Set<Tag>) ((HashSet<Tag>) exifTags).clone();
        container.exifToolTags = (Set<Tag>) ((HashSet<Tag>) exifToolTags).clone();
        container.gpsTags = (Set<Tag>) ((HashSet<Tag>) gpsTags).clone();
        container.interoperabilityTags = (Set<Tag>) ((HashSet<Tag>) interoperabilityTags).clone();
        container.makerNoteTags = (Set<Tag>) ((HashSet<Tag>) makerNoteTags).clone();
        container.iptcTags = (Set<Tag>) ((HashSet<Tag>) iptcTags).clone();
        container.xmpTags = (Set<Tag>) ((HashSet<Tag>) xmpTags).clone();
        container.unknownTags = (Set<Tag>) ((HashSet<Tag>) unknownTags).clone();
        return container;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof TagContainer) {
            // Compares group by group, so two containers holding equal tags in different groups
            // are not equal.
            return exifTags.equals(((TagContainer) object).exifTags) &&
                    exifToolTags.equals(((TagContainer) object).exifToolTags) &&
                    gpsTags.equals(((TagContainer) object).gpsTags) &&
                    interoperabilityTags.equals(((TagContainer) object).interoperabilityTags) &&
                    makerNoteTags.equals(((TagContainer) object).makerNoteTags) &&
                    iptcTags.equals(((TagContainer) object).iptcTags) &&
                    xmpTags.equals(((TagContainer) object).xmpTags) &&
                    unknownTags.equals(((TagContainer) object).unknownTags);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same eight sets that equals compares, so equal containers hash alike; each
        // set's hash depends on its content, not its iteration order.
        int result = 23;
        result = HashCodeUtils.hash(result, exifTags);
        result = HashCodeUtils.hash(result, exifToolTags);
        result = HashCodeUtils.hash(result, gpsTags);
        result = HashCodeUtils.hash(result, interoperabilityTags);
        result = HashCodeUtils.hash(result, makerNoteTags);
        result = HashCodeUtils.hash(result, iptcTags);
        result = HashCodeUtils.hash(result, xmpTags);
        result = HashCodeUtils.hash(result, unknownTags);
        return result;
    }
}
