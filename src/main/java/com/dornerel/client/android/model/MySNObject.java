/*
 * Offer subtype carrying six public string fields, all assigned once by the constructor, which
 * does nothing else beyond the implicit no-argument Offer constructor.
 */
package com.dornerel.client.android.model;

public class MySNObject extends Offer 
{
    public String title;
    public String desc;
    public String tags;
    public String link;
    public String offerId;
    public String substitute;
    
    public MySNObject(String title, String desc, String tags, String link, String offerId,
			String substitute) {
		this.title = title;
		this.desc = desc;
		this.tags = tags;
		this.link = link;
		this.offerId = offerId;
		this.substitute = substitute;
	}

	
}
