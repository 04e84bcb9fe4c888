/*
 * Uploads one file to a remote invoice as a hand-built multipart form body and marks the record
 * successful when the reply confirms it. execute resolves the organization id and the file source,
 * joins a header part, the file bytes and a trailing organization_id field, and sends them through
 * HttpExchange. contentTypeOf supplies the file part's type, and results go back into the same
 * DataItem, which is then committed.
 */
package SysaLin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class InvoiceAttachmentUploader implements ProcedureHandler, ProcedureValidator {
	@Override
	public void execute(ExecutionContext request, ProcedureParameters params, ProcedureResult response) throws DataException
	{
		DataItem jsonData = response.getData();
		String filePath = jsonData.getString("Attachment");
		String orgId = null;

		// The request parameter wins over the record's OrganizationId field; if both are blank the
		// call fails with code 500.
		if (!TextHelper.isBlank(request.getParameter("OrganizationId")))
		{
			orgId = request.getParameter("OrganizationId");
		}
		else
		{
			if (!TextHelper.isBlank(jsonData.getString("OrganizationId")))
				orgId = jsonData.getString("OrganizationId");
		}

		if (TextHelper.isBlank(orgId))
			throw ProcedureErrors.create("500", "Column {0} is required to execute this Stored Procedure", "OrganizationId");

		InputStream inp = (InputStream)jsonData.getObject("stream:content");

		// An Attachment path takes priority and is opened through AttachmentReader, replacing any
		// stream:content stream; a bare stream needs FileName for the part header, and with
		// neither present the call fails.
		if (!TextHelper.isBlank(filePath))
		{
			request.setParameter("diskio", "InvoiceAddAttachment");
			inp = AttachmentReader.open(jsonData, filePath, 2);
		}
		else if (inp != null)
		{
			filePath = jsonData.getString("FileName");
			if (TextHelper.isBlank(filePath))
				throw ProcedureErrors.create("500", "Column {0} is required to execute this Stored Procedure", "Content AND FileName");
		}
		else
			throw ProcedureErrors.create("500", "Column {0} is required to execute this Stored Procedure", "Attachment OR Content");
		// The same boundary must appear in the Content-Type header set below and in every
		// delimiter in the body.
		String boundary = "----36201046846559141381084451727";

		String partHeader;

		try
		{
			partHeader = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"attachment\"; filename=\"" + TextHelper.getFileName(filePath) + "\"\r\nContent-Type: " + contentTypeOf(TextHelper.getExtension(filePath)) + "\r\n\r\n";

		}
		catch (IOException e)
		{
			throw new IORuntimeException(e);
		}

		// Ends the body with an organization_id form field and the closing delimiter with its
		// trailing dashes.
		String closingPart = TextHelper.format("\n--{0}\nContent-Disposition: form-data; name=\"organization_id\"\n\n{1}\r\n--{0}--", boundary, orgId);

		byte[] headerBytes = TextHelper.toBytes(partHeader);
		byte[] fileBytes = TextHelper.readBytes(inp);
		byte[] closingBytes = TextHelper.toBytes(closingPart);

		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		bos.write(headerBytes, 0, headerBytes.length);
		bos.write(fileBytes, 0, fileBytes.length);
		bos.write(closingBytes, 0, closingBytes.length);

		byte[] body = bos.toByteArray();

		// Example: a url ending /{id}/attachment with Id 7 and organization 5 becomes
		// /7/attachment?organization_id=5&can_send_in_mail= followed by the CanSendInMail value.
		HttpRequest httpRequest = HttpSupport.createRequest(request, TextHelper.format(TextHelper.replace(jsonData.getString("url"), "{id}", jsonData.getString("Id")) + "?organization_id={0}&can_send_in_mail={1}", orgId, jsonData.getString("CanSendInMail")));

		httpRequest.setContentType("multipart/form-data; boundary=" + boundary);
		httpRequest.setAccept("application/json, text/javascript, */*; q=0.01");
		httpRequest.getHeaders().put("X-ZOHO-Include-Formatted", "true");

		HttpExchange exchange = new HttpExchange(httpRequest, HttpSupport.createResponseHandler(jsonData, this, "json/", null));
		exchange.setErrorCheck(new ResponseCheck());
		exchange.setBody(TextHelper.toContent(body));
		exchange.send();

		// Status is set only on this exact reply message; the record is committed either way.
		if (TextHelper.areEqual(jsonData.getResponse().getValue("message"), "Your file has been attached."))
			jsonData.setString("Status", "Success");
		jsonData.commit();
	}

	@Override
	public void validate(DataItem item) throws DataException {
	}

	/**
	 * Looks up the normalized extension in a fixed table of six image and PDF types, whose keys
	 * carry a leading dot; any other extension yields an empty string.
	 */
	private String contentTypeOf(String ext)
	{
		Hashtable<String, String> mimeTypes = new Hashtable<String, String>();
		String contentType = "";

		mimeTypes.put(".bmp", "image/bmp");
		mimeTypes.put(".gif", "image/gif");
		mimeTypes.put(".jpeg", "image/jpeg");
		mimeTypes.put(".jpg", "image/jpeg");
		mimeTypes.put(".png", "image/png");
		mimeTypes.put(".pdf", "application/pdf");

		if (mimeTypes.containsKey(TextHelper.normalize(ext)))
			contentType = mimeTypes.get(TextHelper.normalize(ext));

		return contentType;
	}
}
