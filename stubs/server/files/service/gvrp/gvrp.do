<!DOCTYPE html>
<html lang="zh-CN">
<head>
<meta charset="UTF-8">
<meta name="viewport" content="width=device-width, initial-scale=1">
<title>注册协议</title>
</head>
<body style="font-family:sans-serif;font-size:15px;line-height:1.6;margin:16px">
<h1 style="font-size:18px;text-align:center">注册协议</h1>
<p>欢迎注册。注册即表示您同意遵守本应用的用户服务协议，使用本人手机号码注册并妥善保管账号密码。</p>
<p>您发布的内容须遵守法律法规，不得侵犯他人合法权益。</p>
</body>
</html>
