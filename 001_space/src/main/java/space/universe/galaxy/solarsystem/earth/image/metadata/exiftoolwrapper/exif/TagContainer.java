package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.HashCodeUtils;

/**
 * Keeps tags sorted into seven sets by IFD type. EXIF, IFD0 and IFD1 tags all share the EXIF set.
 * Every operation works on the one set that getTargetContainer picks for the tag's type.
 */
public final class TagContainer implements Cloneable {
	
	private static final CommonLogger logger = CommonLogger
			.getLogger(TagContainer.class.getName());
	
    /**
     * Holds all EXIF tags read from an image (IFD 0, IFD 1 and EXIF)
     * Do NOT use directly
     */
    private Set<Tag> exifTags = new HashSet<Tag>();

    /**
     * Holds all GPS tags found in image
     */
    private Set<Tag> gpsTags = new HashSet<Tag>();

    /**
     * Holds all Interoperability tags found in image
     */
    private Set<Tag> interoperabilityTags = new HashSet<Tag>();

    /**
     * Holds all MakerNote tags found in image
     */
    private Set<Tag> makerNoteTags = new HashSet<Tag>();

    /**
     * Holds all IPTC tags found in image
     */
    private Set<Tag> iptcTags = new HashSet<Tag>();

    /**
     * Holds all unknown tags found in image
     */
    private Set<Tag> unknownTags = new HashSet<Tag>();
    
    /**
     * Holds XMP Tags (all XMP namespaces)
     */
    private Set<Tag> xmpTags = new HashSet<Tag>();

    /**
     * @return the exifTags
     */
    public Set<Tag> getExifTags() {
    	// Returns a read-only view, not a copy. Later adds and removes on this container show
    	// through it, and writing through it throws UnsupportedOperationException.
    	return Collections.unmodifiableSet(this.exifTags);
    }

    /**
     * @return the gpsTags
     */
    public Set<Tag> getGpsTags() {
    	return Collections.unmodifiableSet(this.gpsTags);
    }

    /**
     * @return the interoperabilityTags
     */
    public Set<Tag> getInteroperabilityTags() {
    	return Collections.unmodifiableSet(this.interoperabilityTags);
    }

    /**
     * @return the makerNoteTags
     */
    public Set<Tag> getMakerNoteTags() {
    	return Collections.unmodifiableSet(this.makerNoteTags);
    }

    /**
     * @return the iptcTags
     */
    public Set<Tag> getIPTCTags() {
    	return Collections.unmodifiableSet(this.iptcTags);
    }

    /**
     * @return the unknownTags
     */
    public Set<Tag> getUnknownTags() {
    	return Collections.unmodifiableSet(this.unknownTags);
    }

    /**
     * @return the xmpTags
     */
    public Set<Tag> getXMPTags() {
    	return Collections.unmodifiableSet(this.xmpTags);
    }
    
    /**
     * Gets number of existing Tags
     * @return absolute number of Tags in container
     */
    public int tagCount() {
    	// Sum of the seven set sizes, also used as the initial capacity in asList and asSet.
    	return exifTags.size() + gpsTags.size() + interoperabilityTags.size() +
    			makerNoteTags.size() + iptcTags.size() + unknownTags.size() + xmpTags.size();
    }
    
    /**
     * Concatenates the sets in the order EXIF, GPS, interoperability, MakerNote, IPTC, unknown,
     * XMP. The order within each set follows HashSet iteration and is not stable.
     */
    public List<Tag> asList() {
    	List<Tag> tagList = new ArrayList<Tag>(tagCount());
    	tagList.addAll(this.exifTags);
    	tagList.addAll(this.gpsTags);
    	tagList.addAll(this.interoperabilityTags);
    	tagList.addAll(this.makerNoteTags);
    	tagList.addAll(this.iptcTags);
    	tagList.addAll(this.unknownTags);
    	tagList.addAll(this.xmpTags);
    	return tagList;
    }
    
    /**
     * Tags that are equal under Tag.equals but sit in different sets collapse into one entry, so
     * the size can be below tagCount().
     */
    public Set<Tag> asSet() {
    	Set<Tag> tagSet = new HashSet<Tag>(tagCount());
    	tagSet.addAll(this.exifTags);
    	tagSet.addAll(this.gpsTags);
    	tagSet.addAll(this.interoperabilityTags);
    	tagSet.addAll(this.makerNoteTags);
    	tagSet.addAll(this.iptcTags);
    	tagSet.addAll(this.unknownTags);
    	tagSet.addAll(this.xmpTags);
    	return tagSet;
    }
    
	
    /**
     * Adds a Tag to appropriate Container. A tag whose TagID is already
     * present in the target container is silently skipped, except for
     * IPTC keywords and XMP dc:subject.
     * @param tag The Tag to be added to Container
     */
    public void addTag(Tag tag) {

    	// duplicateCheck compares TagIDs only, so a second tag with the same TagID but a different
    	// value is dropped. A tag that passes is still ignored by the HashSet if it equals one
    	// already held.
    	if (duplicateCheck(tag) == false) {
    		getTargetContainer(tag.ifdType()).add(tag);
    	}
    	
    }
    
    /**
     * Returns true when a tag with the same TagID is already in the target set. IPTC keywords and
     * XMP dc:subject may repeat, so they always pass.
     */
    private boolean duplicateCheck(Tag tag) {
    	
    	// Some Tags must be added multiple times
    	if (tag.getTagID().equals(Tag.TagID.IPTC_KEYWORDS) || 
    			tag.getTagID().equals(Tag.TagID.XMP_DC_SUBJECT)) {
    		return false;
    	}
    	
    	for (Tag t : getTargetContainer(tag.ifdType())) {
    		if (t.getTagID().equals(tag.getTagID())) {
    			logger.fine("Tried to add duplicate Tag entry: " + t.getTagID() +
    					" --> skipped");
    			return true;
    		}
    	}
		
		return false;
    }
    
	private Set<Tag> getTargetContainer(Tag.IfdType type) {
		
		// Composite tags and every type not listed go to the
		// unknown set.
		switch(type) {
		case EXIF:
			return this.exifTags;
		case IFD0:
			return this.exifTags;
		case IFD1:
			return this.exifTags;
		case GPS:
			return this.gpsTags;
		case INTEROP:
			return this.interoperabilityTags;
		case IPTC:
			return this.iptcTags;
		case MAKER_NOTE:
			return this.makerNoteTags;
		case XMP_XMP:
		case XMP_AUX:
		case XMP_CRS:
		case XMP_CRSS:
		case XMP_DC:
		case XMP_EXIF:
		case XMP_IPTCCORE:
		case XMP_IPTCEXT:
		case XMP_LR:
		case XMP_PHOTOSHOP:
		case XMP_TIFF:
		case XMP_XMPMM:
			return this.xmpTags;
		case COMPOSITE:
			return this.unknownTags;
		default:
			return this.unknownTags;
		}
		
	}
	
	/**
     * Gets the first Tag with TagID from EXIF Container
     * (IFD0 and IFD1 Container)
     * @param TAG_ID The TAG ID
     * @return the EXIF Tag or null
     */
	public Tag exifTagById(final int TAG_ID) {
		// Matches on the numeric id only. The EXIF set mixes IFD0, IFD1 and EXIF tags, so when one
		// number occurs in several IFDs, HashSet iteration decides which tag is returned.
		return byId(exifTags, TAG_ID);
	}

    /**
     * Gets the first Tag with TagID from GPS Container
     * @param TAG_ID The TAG ID
     * @return the GPS Tag or null
     */
	public Tag gpsTagById(final int TAG_ID) {
		return byId(gpsTags, TAG_ID);
	}

    /**
     * Gets the first Tag with TagID from Interoparability Container
     * @param TAG_ID The TAG ID
     * @return the Interoparability Tag or null
     */
	public Tag interoparabilityTagById(final int TAG_ID) {
		return byId(interoperabilityTags, TAG_ID);
	}

    /**
     * Gets the first Tag with TagID from MakerNote Container
     * @param TAG_ID The TAG ID
     * @return the MakerNote Tag or null
     */
	public Tag makerNoteTagById(final int TAG_ID) {
		return byId(makerNoteTags, TAG_ID);
	}

    /**
     * Gets the first Tag with TagID from IPTC Container
     * @param TAG_ID The TAG ID
     * @return the IPTC Tag or null
     */
	public Tag iptcTagById(final int TAG_ID) {
		return byId(iptcTags, TAG_ID);
	}
	
    /**
     * Gets all Tags with specified TagID from IPTC Container
     * @param TAG_ID The TAG ID
     * @return List of IPTC Tags or empty List
     */
	public List<Tag> iptcTagsById(final int TAG_ID) {
		return tagsById(iptcTags, TAG_ID);
	}
	
	/**
	 * Gets the first Tag with TagID from XMP Container (includes EXIF,
	 * IPTC and so on)
	 * @param TAG_ID The XMP TAGID (only numeric part) 
	 * @return XMP Tag
	 */
	public Tag xmpTagById(final int TAG_ID) {
		return byId(xmpTags, TAG_ID);
	}
	
	/**
	 * Gets a list of XMP Tags with same TagID (only numeric value of namespace)
	 * @param TAG_ID The XMP TAGID (only numeric part) 
	 * @return List of XMP Tag
	 */
	public List<Tag> xmpTagsById(final int TAG_ID) {
		return tagsById(xmpTags, TAG_ID);
	}
	
	/**
	 * Gets the first Tag with TagID from proper Container
	 * @param TAG_ID The TAG ID
	 * @return the Tag or null
	 */
	public Tag tagByID(final Tag.TagID TAG_ID) {
		// The set is chosen from the TagID's IFD type, but only the numeric part is compared, so
		// any tag in that set with the same number matches.
		return byId(getTargetContainer(TAG_ID.ifdType()), TAG_ID.tagID());
	}

	public void removeTag(Tag tag) {
		if (tag == null) throw new NullPointerException("tag == null");
		// Removal relies on Tag.equals and hashCode. A tag equal to nothing held leaves the
		// container unchanged.
		getTargetContainer(tag.ifdType()).remove(tag);
	}
	
	public void removeTagByID(Tag.TagID tagId) {
		if (tagId == null) throw new NullPointerException("id == null");
		Set<Tag> tags = getTargetContainer(tagId.ifdType());
		for (Tag t : tags) {
			if (t.getTagID().equals(tagId)) {
				// Only the first match is removed. Breaking right after the removal keeps the loop
				// from advancing the iterator of a modified HashSet, which would throw
				// ConcurrentModificationException.
				tags.remove(t);
				break;
			}
		}
	}
	
	public void removeTagByIDAndValue(Tag.TagID tagId, String value) {
		if (tagId == null) throw new NullPointerException("id == null");
		if (value == null) throw new NullPointerException("value == null");
		
		// Each pass removes one match and then starts over with a fresh iterator, because
		// continuing the for-each after a removal would throw ConcurrentModificationException.
		// With n matches this takes n+1 containment scans plus n removal scans.
		while (containsTagWithIDAndValue(tagId, value) == true) {
			Set<Tag> tags = getTargetContainer(tagId.ifdType());
			for (Tag t : tags) {
				if (t.getTagID().equals(tagId) &&
						t.stringValue().equals(value)) {
					tags.remove(t);
					break;
				}
			}
		}
	}
	
	public boolean containsTag(Tag tag) {
		if (tag == null) throw new NullPointerException("tag == null");
		return getTargetContainer(tag.ifdType()).contains(tag);
	}
	
	public boolean containsTagWithID(Tag.TagID tagId) {
		if (tagId == null) throw new NullPointerException("tag == null");
		
		Set<Tag> tags = getTargetContainer(tagId.ifdType());
		boolean contained = false;
			
		for (Tag t : tags) {
			if (t.getTagID().equals(tagId)) {
				contained = true;
				break;
			}
		}
		
		return contained;
	}

	public boolean containsTagWithIDAndValue(Tag.TagID tagId, String value) {
		if (tagId == null) throw new NullPointerException("id == null");
		if (value == null) throw new NullPointerException("value == null");
		
		Set<Tag> tags = getTargetContainer(tagId.ifdType());
		boolean contained = false;
			
		for (Tag t : tags) {
			if (t.getTagID().equals(tagId) && t.stringValue().equals(value)) {
				contained = true;
				break;
			}
		}
		
		return contained;
	}
	
	/**
	 * Returns null when no tag has the id, including on an empty set.
	 */
	private Tag byId(Collection<Tag> tagMap, final int tagId) {
		Tag tag = null;
		for (Tag t : tagMap) {
			if (t.tagID() == tagId) {
				tag = t;
				break;
			}
		}
		return tag;
	}
	
	/**
	 * Collects every match rather than the first. Returns an empty list, never null, when none
	 * match.
	 */
	private List<Tag> tagsById(Collection<Tag> tagMap, final int TAG_ID) {
		List<Tag> list = new ArrayList<Tag>();
		for (Tag t : tagMap) {
			if (t.tagID() == TAG_ID) {
				list.add(t);
			}
		}
		return list;
	}
	
	/**
	 * Copies every tag set into a new container
	 * @return copied instance
	 */
	@Override
	public Object clone() throws CloneNotSupportedException  {
		
		// Builds a fresh instance instead of calling super.clone, so it never throws
		// CloneNotSupportedException. HashSet.clone is shallow: the copy has its own sets but
		// shares the Tag objects with this container.
		TagContainer clone = new TagContainer();
		clone.exifTags = (Set<Tag>) ((HashSet<Tag>) this.exifTags).clone();
		clone.gpsTags = (Set<Tag>) ((HashSet<Tag>) this.gpsTags).clone();
		clone.interoperabilityTags = (Set<Tag>) ((HashSet<Tag>) this.interoperabilityTags).clone();
		clone.makerNoteTags = (Set<Tag>) ((HashSet<Tag>) this.makerNoteTags).clone();
		clone.iptcTags = (Set<Tag>) ((HashSet<Tag>) this.iptcTags).clone();
		clone.xmpTags = (Set<Tag>) ((HashSet<Tag>) this.xmpTags).clone();
		clone.unknownTags = (Set<Tag>) ((HashSet<Tag>) this.unknownTags).clone();
		
		return clone;
	}
	
	/**
	 * In Comparison if this object must be same in every field (same class is required)
	 */
	@Override
	public boolean equals(Object other) {
		// Compares all seven sets. The static logger takes no part.
		if (other instanceof TagContainer) {
			return (this.exifTags.equals(((TagContainer) other).exifTags) &&
					this.gpsTags.equals(((TagContainer) other).gpsTags) &&
					this.interoperabilityTags.equals(((TagContainer) other).interoperabilityTags) &&
					this.makerNoteTags.equals(((TagContainer) other).makerNoteTags) &&
					this.iptcTags.equals(((TagContainer) other).iptcTags) &&
					this.xmpTags.equals(((TagContainer) other).xmpTags) &&
					this.unknownTags.equals(((TagContainer) other).unknownTags));
		}
		else { 
			return false; 
		}
	}
	
	@Override
	public int hashCode() {
		// Folds in the same seven sets that equals compares, in field order, starting from 23.
		return HashCodeUtils.hash(
				HashCodeUtils.hash(
						HashCodeUtils.hash(
								HashCodeUtils.hash(
										HashCodeUtils.hash(
												HashCodeUtils.hash(
														HashCodeUtils.hash(
																23, this.exifTags), 
														this.gpsTags), 
												this.interoperabilityTags), 
										this.makerNoteTags), 
								this.iptcTags), 
						this.xmpTags), 
				this.unknownTags);
	}

}
