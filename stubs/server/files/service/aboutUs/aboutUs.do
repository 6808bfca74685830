<!DOCTYPE html>
<html lang="zh-CN">
<head>
<meta charset="UTF-8">
<meta name="viewport" content="width=device-width, initial-scale=1">
<title>关于我们</title>
</head>
<body style="font-family:sans-serif;font-size:15px;line-height:1.6;margin:16px">
<h1 style="font-size:18px;text-align:center">关于我们</h1>
<p>我们是一个集短视频、直播与影视社交于一体的平台，致力于为演艺爱好者提供展示自我的舞台。</p>
<p>客服邮箱：service@service.example</p>
</body>
</html>
