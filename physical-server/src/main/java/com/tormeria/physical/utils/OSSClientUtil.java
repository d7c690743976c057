/*
 * Uploads files to OSS, builds object keys and object URLs, and creates or removes zero-length
 * folder objects. Each call builds its own OSSClient from the static endpoint and key fields and
 * shuts it down afterwards. uploadFile sets a per-thread bucket that bucket() prefers over
 * bucketName, so the upload and URL steps inside that call go to the same bucket. The thread-local
 * value is cleared when the call ends. Download and folder operations always use bucketName
 * directly.
 */
package com.tormeria.physical.utils;

import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.GetObjectRequest;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.ObjectMetadata;
import com.aliyun.oss.model.PutObjectResult;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.multipart.MultipartFile;

public class OSSClientUtil {

    private static final Log log = LogFactory.getLog(OSSClientUtil.class);

    //阿里云API的内或外网域名
    private static String endpoint= "https://oss-cn-beijing.aliyuncs.com";
    //阿里云API的密钥Access Key ID
    private static String accessKeyId = "YOUR_ACCESS_KEY_ID";
    //阿里云API的密钥Access Key Secret
    private static String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    /**
     * Default bucket, read by bucket() when no per-thread override is set and used directly by
     * downloadLocal, createFolder and deleteFolder.
     */
    private static String bucketName = "cdn2019";
    /**
     * The bucket of uploadFile, for the upload on this thread only; other calls use bucketName.
     */
    private static final ThreadLocal<String> uploadBucket = new ThreadLocal<>();

    private static final SecureRandom random = new SecureRandom();
    /**
     * Shared mapper that turns the result maps of checkImgScale and uploadFile into JSON text.
     */
    private static  ObjectMapper om = new ObjectMapper();
    /**
     *   更具文件名称上传到阿里云服务器 OSS
     * @param file
     * @return
     * @throws Exception
     */
    private static String uploadImg2Oss(MultipartFile file) throws Exception {

        // The limit is 1024 * 1024 = 1,048,576 bytes; a file of exactly that size passes.
        if (file.getSize() > 1024 * 1024) {
            throw new Exception("上传图片大小不能超过1M！");
        }

        String originalFilename = file.getOriginalFilename();

        // A name without a dot has no extension.
        String substring = originalFilename.contains(".") ? originalFilename.substring(originalFilename.lastIndexOf("."))
                .toLowerCase() : "";
        // The int and the long are added as numbers before the string join, so 42 and 5000 with
        // ".png" give "5042.png", not "425000.png".
        String name = random.nextInt(10000) + System.currentTimeMillis() + substring;
        // Upload errors are logged and thrown on, so no name is returned for a file that was not
        // stored.
        try {
            InputStream inputStream = file.getInputStream();
            uploadFile2OSS(inputStream, name);
        } catch (Exception e) {
            log.error(e.getMessage(),e);
            throw e;
        }
        return name;
    }

    /**
     *   更具文件名称上传到阿里云服务器 OSS
     * @param file 文件
     * @return 服务的名字
     * @throws Exception
     */
    public static String uploadImg2OssNew(MultipartFile file, String path) throws Exception {

        if (file.getSize() > 1024 * 1024) {
            throw new Exception("上传图片大小不能超过1M！");
        }
        file.getOriginalFilename();
        String name = "";
        if(null != path && !path.equals("")){
            // An empty or null path leaves the name empty; the upload with that empty key fails
            // and the failure is thrown on.
            name = "HealthCheck-upGroupChat" + path;
        }
        try {
            InputStream inputStream = file.getInputStream();
            uploadFile2OSS(inputStream, name);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw e;
        }
        // The key has no random part, so uploading again with the same path replaces the earlier
        // object.
        return name;
    }


    /**
     *   上传印章
     * @param file
     * @return
     * @throws Exception
     */
    public static String uploadStamp(MultipartFile file, String path) throws Exception {

        if (file.getSize() > 1024 * 1024) {
            throw new Exception("上传图片大小不能超过1M！");
        }
        String originalFilename = file.getOriginalFilename();
        String substring = originalFilename.contains(".") ? originalFilename.substring(originalFilename.lastIndexOf(".")).toLowerCase() : "";

        // Here the path string comes first, so every part is concatenated as text: "s/", 42, 5000
        // and ".jpg" give "s/425000.jpg".
        String name =path + random.nextInt(10000) + System.currentTimeMillis() + substring;
        try {
            InputStream inputStream = file.getInputStream();
            uploadFile2OSS(inputStream, name);
        } catch (Exception e) {
            log.error(e.getMessage(),e);
            throw e;
        }
        return name;
    }




    /**
     * 获取图片路径
     * @param fileUrl
     * @return
     */
    public static String getImgUrl(String fileUrl){

        // Only the last path segment is used as the key: "a/b/5042.png" becomes "5042.png".
        if (!StringUtils.isBlank(fileUrl)) {
            String[] split = fileUrl.split("/");
            return getUrl(split[split.length - 1]);
        }
        return null;
    }

    /**
     * desc:   上传到OSS服务器  如果同名文件会覆盖服务器上的
     *
     * @param instream    文件流
     * @param fileName    文件名称 包括后缀名
     * @return 出错返回"" ,唯一MD5数字签名
     */
    public static String uploadFile2OSS(InputStream instream, String fileName) {
        // Stays "" when reading the stream throws an IOException; on success it becomes the ETag
        // returned by OSS.
        String ret = "";
        OSSClient ossClient = new OSSClient(endpoint, accessKeyId, accessKeySecret);

        try {
            //创建上传Object的Metadata
            ObjectMetadata objectMetadata = new ObjectMetadata();
            // The content length is the stream's available() count, the number of bytes readable
            // without blocking.
            objectMetadata.setContentLength(instream.available());
            objectMetadata.setCacheControl("no-cache");
            objectMetadata.setHeader("Pragma", "no-cache");
            objectMetadata.setContentType(getcontentType(fileName));
            objectMetadata.setContentDisposition("inline;filename=" + fileName);
            //上传文件
            log.info(instream.available());
            // bucket() gives the per-thread bucket of uploadFile when one is set, otherwise
            // bucketName.
            PutObjectResult putResult = ossClient.putObject(bucket(), fileName, instream, objectMetadata);
            ret = putResult.getETag();
        } catch (IOException e) {
            // Only IOException is caught here; any other exception reaches the caller after the
            // finally block has closed the stream and shut down the client.
            log.error(e.getMessage(), e);
        } finally {
            try {
                if (instream != null) {
                    instream.close();
                }
            } catch (IOException e) {
                log.error(e.getMessage(), e);
            }
            ossClient.shutdown();
        }
        return ret;
    }

    /**
     * 文件后缀名
     *
     * @param filenameExtension
     * @return
     */
    public static String getcontentType(String filenameExtension) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // The parameter receives a whole file name, which the JDK map resolves by its extension;
        // an unknown extension or none at all gives text/plain.
        String type = fileNameMap.getContentTypeFor(filenameExtension);
        if (StringUtils.isBlank(type)) {
            return "text/plain";
        }
        return type;
    }

    /**
     * 获得url链接
     *
     * @param key
     * @return
     */
    public static String getUrl(String key) {
        // 初始化OSSClient
        OSSClient client = new OSSClient(endpoint, accessKeyId, accessKeySecret);
        // 设置URL过期时间为10年  3600l* 1000*24*365*10
        Date expiration = new Date(new Date().getTime() + 3600L * 1000 * 24 * 365 * 10);
        // 生成URL
        URL url = client.generatePresignedUrl(bucket(), key, expiration);
        client.shutdown();
        if (url != null) {
            // Only scheme, host and path are kept, so the query string carrying the signature and
            // the ten-year expiry is dropped.
            return url.getProtocol() + "://" + url.getHost() + url.getPath();
        }
        return null;
    }
    /**
     * 获取实际url路径
     * @param hostUrl
     * @param ossFileName
     * @return
     */
    public static String getViewUrl(String hostUrl, String ossFileName) {
        // Nothing is inserted between host and file name, so hostUrl must end with "/" or
        // ossFileName must start with it.
        StringBuilder stringBuilder = new StringBuilder("https://");
        stringBuilder.append(hostUrl).append(ossFileName);
        return stringBuilder.toString();
    }


    public static  String checkImgScale(int widthCheck, int heightCheck, MultipartFile file) {
        try {
            InputStream  inputStream = file.getInputStream();
            // ImageIO.read returns null for unreadable formats, which fail the check like a wrong size.
            BufferedImage sourceImg = ImageIO.read(inputStream);
            float width = sourceImg == null ? 0 : sourceImg.getWidth();
            float height = sourceImg == null ? 0 : sourceImg.getHeight();
            // The dimensions must match exactly: with a required size of 750 by 750, an image of
            // 750 by 751 gets the code -1 JSON and is not uploaded.
            if (sourceImg == null || width!= widthCheck || height!= heightCheck) {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("code", -1);
                resultMap.put("msg", "failed");
                resultMap.put("data", null);
                return  om.writeValueAsString(resultMap);
            }
            // A matching image goes to the bucket named "hxdoctor" for this call only.
            return uploadFile(file,"hxdoctor");
        } catch (IOException e) {
            log.error(e.getMessage(),e);
        }
        // Null is returned only when reading the image or writing the JSON throws an IOException.
        return null;
    }

    /**
     * 上传图片逻辑
     * @param file
     * @param  bucket oss 存储桶
     * @return
     */
    public static  String uploadFile(MultipartFile file,String bucket) {
        // Always returns a JSON string with code 0 on success or -1 with the message on failure;
        // the bucket applies to this upload only.
        Map<String, Object> resultMap = new HashMap<>();
        try {
            // Set before the upload so that both uploadFile2OSS and getUrl resolve the same bucket
            // through bucket().
            uploadBucket.set(bucket);
            log.info("------------upload file-------name:" + file.getOriginalFilename() + " size:" + file.getSize());
            String fileName = uploadImg2Oss(file);
            String  url = getUrl(fileName);
            resultMap.put("code", 0);
            resultMap.put("msg", "sucess");
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("src", url);
            dataMap.put("title", fileName);
            resultMap.put("data", dataMap);
            return om.writeValueAsString(resultMap);
        } catch (Exception e) {
            log.error("上传图片失败",e);
            resultMap.put("code", -1);
            resultMap.put("msg", "imageUploadFailed"+e.getMessage());
            String  content = "";
            try {
                content = om.writeValueAsString(resultMap);
            } catch (JsonProcessingException e1) {
            }
            return content;
        } finally {
            // Cleared in every case so a reused thread does not carry this bucket into a later
            // upload.
            uploadBucket.remove();
        }
    }


    public static byte[] downloadLocal(String fileName)  {
        OSSClient ossClient = new OSSClient(endpoint, accessKeyId, accessKeySecret);
        try{
            OSSObject ossObject = ossClient.getObject(new GetObjectRequest(bucketName, fileName));
            InputStream is = ossObject.getObjectContent();
            // copyToByteArray closes the content stream; the client is shut down on every path.
            return FileCopyUtils.copyToByteArray(is);
        }catch(Exception e){
            log.error("下载文件失败", e);
         // Any failure, including a missing object, reaches the caller as an unchecked exception
         // that wraps the cause.
         throw  new RuntimeException(e);
        }finally {
            ossClient.shutdown();
        }
    }

    public static String getBucketName() {
        return bucketName;
    }

    public static void setBucketName(String bucketName) {
        // A static field, so the new default applies to every later call on every thread that has
        // no per-thread bucket set.
        OSSClientUtil.bucketName = bucketName;
    }

    private static String bucket() {
        return uploadBucket.get() == null ? bucketName : uploadBucket.get();
    }

    /**
     * 创建模拟文件夹 样例：general/
     * @param objectName
     */
    public static void createFolder(String objectName){
        //创建OSSClient实例
        OSSClient client = getNewClient();
        // 创建模拟文件夹
        //创建文件的元数据(metadata)，可以用来查询或修改文件的属性和HTTP头信息，也可以在上传文件时设置文件的属性或HTTP头
        ObjectMetadata objectMeta = new ObjectMetadata();

        //这里的size为0，注意后面必须斜线/
        //模拟空输入流
        byte[] buffer = new byte[0];
        // A zero-length body with content length 0 creates an object whose key ends in "/", which
        // OSS tools show as a folder.
        ByteArrayInputStream in = new ByteArrayInputStream(buffer);
        //set the content length of the data being uploaded 为data设置setContentLength
        objectMeta.setContentLength(0L);
        try{
            //将空文件输入流设置为文件流
            //上传存储空间,目录
            client.putObject(bucketName, objectName, in,objectMeta);
        }finally {
            try {
                in.close();
            } catch (IOException e) {
              log.error("出现异常",e);
            }
            // Runs whether or not putObject throws, so the client is shut down even when the
            // failure passes to the caller.
            client.shutdown();
        }
    }

    /**
     * 删除模拟文件夹
     * @param objectName
     */
    public static void deleteFolder(String objectName){
        //创建OSS Client实例
        OSSClient client = getNewClient();
        //判断要删除的文件夹是否存在
        boolean isObjectExist = client.doesObjectExist(bucketName,objectName);
        System.out.println("rs:"+isObjectExist);
        //如果文件夹存在
        if (isObjectExist){
            System.out.println("存在,可以删除");
            // Deletes only the single object with this exact key, not any object stored under that
            // prefix.
            client.deleteObject(bucketName,objectName);
        }else{
            System.out.println("文件夹不存在，无法删除！");
        }
        client.shutdown();
    }

    /**
     * 获取新的 ossClient
     * @return
     */
    public static OSSClient getNewClient() {
        // The caller owns the returned client and must call shutdown on it.
        return new OSSClient(endpoint, accessKeyId, accessKeySecret);
    }
}
