/*
 * Holds one ad parsed from an XML element: its start and end dates, four image URLs, a target URL,
 * two sets of alert texts and, once fetched, a bitmap. parse fills an item from the element's
 * attributes. It adds date failures to the caller's AdResponse error list and moves the first URL
 * that matches a prefix to the front. loadImage then calls downloadBitmap on each URL in turn
 * until one succeeds. All items share the static download buffers, so each download overwrites
 * what the last one left in them.
 */
package com.telretro.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Element;

public class AdItem
{
	/**
	 * Reads day-precision text of the form year-month-day; one instance is shared by every parse
	 * call.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Holds the whole body of the current download; it starts at 100 KiB and grows as needed, and
	 * downloadBitmap resets it before each use.
	 */
	public static ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream(100*1024);
	/**
	 * Fixed 1024-byte chunk that copyStream reads into before appending to the output.
	 */
	public static byte[] copyBuffer = new byte[1024];
	
	public String adId;
	public Date startDate;
	public Date endDate;
	public String primaryUrl;
	public String secondUrl;
	public String thirdUrl;
	public String fourthUrl;
	public String adName;
	public String targetUrl;
	
	public String alertTitleEn;
	public String alertMsgEn;
	public String alertOkEn;
	public String alertBackEn;
	
	public String alertTitleCn;
	public String alertMsgCn;
	public String alertOkCn;
	public String alertBackCn;
	
	public String adVersion;
	/**
	 * After loadImage, one past the index of the last URL tried, because the counter also advances
	 * after the successful attempt.
	 */
	public int urlIndex;
	public Bitmap bitmap;
	/**
	 * True once downloadBitmap has reported success for one of the four URLs.
	 */
	public boolean loaded;
	
	private AdItem()
	{
		adId = null;
		startDate = null;
		endDate = null;
		primaryUrl = null;
		secondUrl = null;
		thirdUrl = null;
		fourthUrl = null;
		adName = null;
		targetUrl = null;
		alertTitleEn = null;
		alertMsgEn = null;
		alertOkEn = null;
		alertBackEn = null;
		alertTitleCn = null;
		alertMsgCn = null;
		alertOkCn = null;
		alertBackCn = null;
		adVersion = null;
		urlIndex = 0;
		bitmap = null;
		loaded = false;
	}	
	
	/**
	 * Reads attributes from the element into a new item. A missing or malformed start or end date
	 * is logged and added to adResponse.errors, and the current time is used instead, so parsing
	 * never stops on a bad date.
	 */
	public static AdItem parse(AdResponse adResponse, Element e, String prefix)
	{
		AdItem item = new AdItem();
		
		item.adName = e.getAttribute("adname");
		item.adId = e.getAttribute("ad_id");
		String s = e.getAttribute("startdate");
		try 
		{
			item.startDate = DATE_FORMAT.parse(s);
		} catch (Exception ex) 
		{
			ex.printStackTrace();
			adResponse.errors.add(ex);
			item.startDate = new Date();
		}
		s = e.getAttribute("enddate");
		try 
		{
			item.endDate = DATE_FORMAT.parse(s);
		} catch (Exception ex) 
		{
			ex.printStackTrace();
			adResponse.errors.add(ex);
			item.endDate = new Date();
		}
		item.primaryUrl = e.getAttribute("url1");
		item.secondUrl = e.getAttribute("url2");
		item.thirdUrl = e.getAttribute("url3");
		item.fourthUrl = e.getAttribute("url4");
		
		// move the first url that starts with the prefix to the front
		if (!item.primaryUrl.startsWith(prefix))
		{
			// Only the first match among url2 to url4 swaps places with url1, and the other URLs
			// keep their slots; e.g. if only url3 matches, the order becomes url3, url2, url1,
			// url4.
			String s1;
			if (item.secondUrl.startsWith(prefix))
			{
				s1 = item.primaryUrl;
				item.primaryUrl = item.secondUrl;
				item.secondUrl = s1;
			} else if (item.thirdUrl.startsWith(prefix))
			{
				s1 = item.primaryUrl;
				item.primaryUrl = item.thirdUrl;
				item.thirdUrl = s1;
			} else if (item.fourthUrl.startsWith(prefix))
			{
				s1 = item.primaryUrl;
				item.primaryUrl = item.fourthUrl;
				item.fourthUrl = s1;
			}
		}
		
		item.adName = e.getAttribute("adname");
		item.targetUrl = e.getAttribute("targeturl");
		item.alertTitleEn = e.getAttribute("alert_title_en");
		item.alertMsgEn	= e.getAttribute("alert_msg_en");
		item.alertOkEn = e.getAttribute("alert_ok_en");
		item.alertBackEn = e.getAttribute("alert_back_en");
		item.alertTitleCn = e.getAttribute("alert_title_cn");
		item.alertMsgCn	= e.getAttribute("alert_msg_cn");
		item.alertOkCn = e.getAttribute("alert_ok_cn");
		item.alertBackCn = e.getAttribute("alert_back_cn");
		item.adVersion	= e.getAttribute("adversion");
			
		return item;
	}
	
	/**
	 * Appends chunks until read returns a non-positive count (-1 at end of stream), so the whole
	 * remaining stream ends up in baos.
	 */
	private void copyStream(BufferedInputStream bis, ByteArrayOutputStream baos) throws IOException
	{
		int n = 0;
		do
		{
			n = bis.read(copyBuffer);
			if (n > 0)
			{
				baos.write(copyBuffer, 0, n);
			}
		} while (n > 0);
	}
	
	/**
	 * Accepts null and logs any failure from close without passing it on, so it can run in a
	 * finally block.
	 */
	private void closeStream(InputStream s)
	{
		if (s != null)
		{
			try 
			{
				s.close();
			} catch (Exception ex) 
			{
				// ignore
				ex.printStackTrace();
			}
		}
	}	
	
	/**
	 * Walks urlIndex from 0 to 3 and stops at the first URL whose download reports success; if all
	 * four fail, loaded stays false.
	 */
	public void loadImage() 
	{
		loaded = false;
		urlIndex = 0;
		// try the urls in order until one loads
		while (urlIndex < 4 && !loaded)
		{
			switch (urlIndex)
			{
				case 0:
					loaded = this.downloadBitmap(this.primaryUrl);
					break;
				case 1:
					loaded = this.downloadBitmap(this.secondUrl);
					break;
				case 2:
					loaded = this.downloadBitmap(this.thirdUrl);
					break;
				case 3:
					loaded = this.downloadBitmap(this.fourthUrl);
					break;
				default:
					break;
			}
			urlIndex++;
		}
		
		if (loaded)
		{
		}
	}
	
	/**
	 * Fetches the URL fully into responseBuffer and decodes it. It returns true once the bytes are
	 * read, even if BitmapFactory cannot decode them and leaves bitmap null; an IOException is
	 * logged and gives false.
	 */
	public boolean downloadBitmap(String url) 
    {
        boolean success = false;

        BufferedInputStream bis = null;
        try
        {
        	bis = new BufferedInputStream((new URL(url)).openStream());
        	
            // Clears the previous download's bytes so that they do not prefix this one.
            responseBuffer.reset();
            copyStream(bis, responseBuffer);
            responseBuffer.flush();
            
            byte[] bytes = responseBuffer.toByteArray();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            this.bitmap =
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            success = true;
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        } finally
        {
        	closeStream(bis);
        }
        return success;
    }
}
