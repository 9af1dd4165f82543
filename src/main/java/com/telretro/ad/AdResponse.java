/*
 * Fetches an ad list over HTTP and turns the XML into AdItem objects. fetchAds is the only way to
 * create a response. It opens the connection with 5-second timeouts and parses the body only on
 * status 200. It then finds the pickad element, reads version and adTotal, and passes each ad
 * element to AdItem.parse with a URL prefix. Every caught exception goes into errors, and the one
 * that ends the fetch also goes into error.
 */
package com.telretro.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class AdResponse
{
	public int version;
	public int adTotal;
	public int adCount;
	public boolean success;
	/**
	 * Set only by an exception that ends fetchAds early; item-level and close failures go only to
	 * errors.
	 */
	public Exception error;
	/**
	 * AdItem objects in document order.
	 */
	public ArrayList ads;
	public ArrayList errors;
	
	private AdResponse()
	{
		version = 0;
		adTotal = 0;
		adCount = 0;
		success = false;
		error = null;
		ads = new ArrayList();
		errors = new ArrayList();
	}
	
	public static AdResponse fetchAds(Context context, String url)
	{
		AdResponse adResponse = new AdResponse();
		HttpURLConnection connection = null;
		InputStream inputStream = null;
		
		adResponse.success = false;
		
		// The result is not checked, so the request is made even without a network.
		isNetworkAvailable(context);
		
		try
		{
			connection = (HttpURLConnection)(new URL(url)).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			if (connection.getResponseCode() == 200)
			{
				inputStream = connection.getInputStream();
				
				DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				// external entities are not resolved
				builder.setEntityResolver(new EntityResolver()
				{
					public InputSource resolveEntity(String publicId, String systemId)
					{
						// Every entity lookup gets an empty source instead of content read from
						// the system id.
						return new InputSource(new StringReader(""));
					}
				});
				Document document = builder.parse(inputStream);
				Element ePickAd1 = document.getDocumentElement();
				Element ePickAd = null;
				// Uses the first descendant named pickad, or else the root if it carries that
				// name; if neither exists, nothing is parsed and adCount stays 0.
				NodeList nl1 = ePickAd1.getElementsByTagName("pickad");
				if (nl1.getLength() > 0)
				{
					ePickAd = (Element)nl1.item(0);
				} else if (ePickAd1.getNodeName().equals("pickad"))
				{
					ePickAd = ePickAd1;
				} else
				{
					adResponse.success = false;
				}
				if (ePickAd != null)
				{
					String s1 = ePickAd.getAttribute("version");
					String s2 = ePickAd.getAttribute("adTotal");
					
					// Stays 0 when the attribute is missing or not an integer; the parse error is
					// recorded and parsing goes on.
					adResponse.version = 0;
					try
					{
						adResponse.version = Integer.parseInt(s1);
					} catch (Exception ex)
					{
						ex.printStackTrace();
						adResponse.errors.add(ex);
					}
					adResponse.adTotal = 0;
					try
					{
						adResponse.adTotal = Integer.parseInt(s2);
					} catch (Exception ex)
					{
						ex.printStackTrace();
						adResponse.errors.add(ex);
					}
					NodeList adNodes = ePickAd.getElementsByTagName("ad");
					// Counts the ad elements actually present, which can differ from the declared
					// adTotal.
					adResponse.adCount = adNodes.getLength();
					
					if (url.indexOf("/ad/") < 0)
					{
					}
					// The first 18 characters of the feed URL; a shorter URL throws
					// StringIndexOutOfBoundsException here, which the outer catch records as a
					// failed fetch.
					String prefix = url.substring(0, 18);

					for (int i = 0; i < adResponse.adCount; i++)
					{
						AdItem item = AdItem.parse(adResponse, (Element)adNodes.item(i), prefix);
						adResponse.ads.add(item);
					}
				}		
				// Success requires at least one ad element; a pickad with no ads leaves success
				// false.
				if (adResponse.adCount > 0)
				{
					adResponse.success = true;
				}
			}

		} catch (Exception ex)
		{
			ex.printStackTrace();
			adResponse.success = false;
			adResponse.error = ex;
			adResponse.errors.add(ex);
		} finally
		{
			// Close failures are recorded in errors but do not change success.
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				} catch (Exception ex)
				{
					ex.printStackTrace();
					adResponse.errors.add(ex);
				}
			}
			if (connection != null)
			{
				try
				{
					connection.disconnect();
				} catch (Exception ex)
				{
					ex.printStackTrace();
					adResponse.errors.add(ex);
				}
			}
		}
		
		return adResponse;
	}
	
	/**
	 * True only when a connectivity service exists and its active network is connected or
	 * connecting.
	 */
	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager conManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager != null)
        {
	        NetworkInfo netInfo = conManager.getActiveNetworkInfo();
	        if (netInfo != null && netInfo.isConnectedOrConnecting() )
	        {
	            return true;
	        }
        }
        return false;        
	}
	
}
